/*
 * Supplies a new IjkPlayerController each time a player is created.
 */
package unnamed;

public final class IjkPlayerFactory extends PlayerFactory {
  @Override
  public final StreamPlayer createPlayer() {
    return new IjkPlayerController();
  }
}
