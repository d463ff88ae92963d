package unnamed;

/**
 * 播放器工厂
 */
public abstract class PlayerFactory {
    /**
     * 创建播放器
     */
    public abstract StreamPlayer createPlayer();
}
