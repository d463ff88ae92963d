/*
 * Builds every command handler once and links them with setNext into one fixed chain headed by the
 * public noopHandler. Each handler names its command through getCommandName and does its work in
 * handle. The single instance is created when the class initializes, so the chain is complete
 * before getInstance first returns.
 */
package unnamed;

/**
 * <p>注册所有{@link CmdEntity}处理程序</p>
 */
public final class CmdHandlerRegistry {

	/**
	 * Created eagerly and never reassigned, so getInstance needs no locking and always returns the
	 * same registry.
	 */
	private static CmdHandlerRegistry instance = new CmdHandlerRegistry();

	/**
	 * This is the only handler exposed; callers reach every other handler through its chain of
	 * next links.
	 */
	public NoopCmdHandler    noopHandler;

	private UserKCoinHandler userKCoinHandler;
	private ChangeThemeHandler changeThemeHandler;
	private ChangeSubjectHandler changeSubjectHandler;
	private RoomUserCountHandler roomUserCountHandler;
	private RoomListForOrderHandler roomListForOrderHandler;
	private RoomOrderStatusHandler roomOrderStatusHandler;
	private SongListChangeHandler songListChangeHandler;
	private StockOrderStatusHandler stockOrderStatusHandler;
	private PkArenaStatusHandler pkArenaStatusHandler;
	private PkStatusHandler pkStatusHandler;
	private AsyncResultHandler asyncResultHandler;
	private MvStateHandler mvStateHandler;
	private CustomMvCloudHandler customMvCloudHandler;
	private AttendantStatusHandler attendantStatusHandler;
	private ServiceRewardOrderHandler serviceRewardOrderHandler;

	public static CmdHandlerRegistry getInstance() {
		return instance;
	}

	/**
	 * The private constructor keeps the single static instance as the only chain.
	 */
	private CmdHandlerRegistry() {

		noopHandler = new NoopCmdHandler();
		userKCoinHandler = new UserKCoinHandler();

		changeThemeHandler = new ChangeThemeHandler();
		changeSubjectHandler = new ChangeSubjectHandler();
		roomUserCountHandler = new RoomUserCountHandler();
		roomListForOrderHandler = new RoomListForOrderHandler();
		roomOrderStatusHandler = new RoomOrderStatusHandler();
		songListChangeHandler = new SongListChangeHandler();
		stockOrderStatusHandler = new StockOrderStatusHandler();
		pkArenaStatusHandler = new PkArenaStatusHandler();
		pkStatusHandler = new PkStatusHandler();
		asyncResultHandler = new AsyncResultHandler();
		mvStateHandler = new MvStateHandler();
		customMvCloudHandler = new CustomMvCloudHandler();
		attendantStatusHandler = new AttendantStatusHandler();
		serviceRewardOrderHandler = new ServiceRewardOrderHandler();

		// The chain runs in this order: noop, UserKCoin, theme, subject, user count, room list for
		// order, room order status, song list, stock order, PK arena status, PK status, async
		// result, MV state, custom MV cloud, attendant, then service reward order, which is last
		// and gets no next. A new handler is reachable only if it is linked in here.
		noopHandler.setNext(userKCoinHandler);

		userKCoinHandler.setNext(changeThemeHandler);
		changeThemeHandler.setNext(changeSubjectHandler);
		changeSubjectHandler.setNext(roomUserCountHandler);
		roomUserCountHandler.setNext(roomListForOrderHandler);
		roomListForOrderHandler.setNext(roomOrderStatusHandler);
		roomOrderStatusHandler.setNext(songListChangeHandler);
		songListChangeHandler.setNext(stockOrderStatusHandler);

		stockOrderStatusHandler.setNext(pkArenaStatusHandler);
		pkArenaStatusHandler.setNext(pkStatusHandler);
		pkStatusHandler.setNext(asyncResultHandler);

		asyncResultHandler.setNext(mvStateHandler);

		mvStateHandler.setNext(customMvCloudHandler);
		customMvCloudHandler.setNext(attendantStatusHandler);
		attendantStatusHandler.setNext(serviceRewardOrderHandler);
	}
}
