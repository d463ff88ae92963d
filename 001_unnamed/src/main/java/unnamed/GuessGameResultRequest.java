/*
 * Sends a guess-game record ID and game ID together with the current user, device and room. It
 * reads the reply body as a flat string map into a GuessGameResultObj. Numeric fields go through
 * KtvHelper's int or double parser, and fields stored as short are narrowed by a cast.
 */
package unnamed;

import com.iflytek.data.guessgame.entity.GuessGameResultObj;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.Map;

public final class GuessGameResultRequest extends
		ApiRequest<GuessGameResultObj>
{
	private String recordId; // 记录ID
	private String gameId; // 游戏ID

	public GuessGameResultRequest( String apiMethod, String recordID,
			String gameid )
	{
		super( apiMethod );
		this.recordId = recordID;
		this.gameId = gameid;
	}

	@Override
	public final void executeAsync( ResponseCallback< GuessGameResultObj > callback )
	{
		// This override only forwards to the base class, and final stops further overrides.
		super.executeAsync( callback );
	}

	@Override
	protected GuessGameResultObj parseResult(BaseResultJson response,
			boolean isLoadMore, GuessGameResultObj extra)
	{
		Map< String, String > resMap = response.getMapBody( );

		// 解析参数, key&value严格按接口字段编写
		GuessGameResultObj result = new GuessGameResultObj( );
		result.recordID = resMap.get( "recordID" );
		result.UID = resMap.get( "UID" );
		// The cast keeps the low 16 bits, so a value above 32767 wraps; for example, 70000 becomes
		// 4464.
		result.scores = ( short ) KtvHelper.parseIntSafe( resMap
				.get( "scores" ) );
		result.songID = resMap.get( "songID" );
		result.uniqueID = resMap.get( "uniqueID" );
		result.isCorrect = KtvHelper.parseIntSafe( resMap.get( "isCorrect" ) );
		result.vicotryCount = ( short ) KtvHelper.parseIntSafe( resMap
				.get( "vicotryCount" ) );
		result.trueScores = ( short ) KtvHelper.parseIntSafe( resMap
				.get( "trueScores" ) );
		result.canEvaluating = KtvHelper
				.parseIntSafe( resMap.get( "canEvaluating" ) );
		result.isBets = KtvHelper.parseIntSafe( resMap.get( "isBets" ) );
		result.leftSecond = KtvHelper
				.parseDoubleSafe( resMap.get( "leftSecond" ) );
		result.referSecond = KtvHelper
				.parseDoubleSafe( resMap.get( "referSecond" ) );
		result.gameid = resMap.get( "gameid" );
		result.attendCount = KtvHelper.parseIntSafe( resMap.get( "attendCount" ) );
		result.noLoginVicotryCount = KtvHelper.parseIntSafe( resMap
				.get( "noLoginVicotryCount" ) );
		result.tipVicotryCountLogin = KtvHelper.parseIntSafe( resMap
				.get( "tipVicotryCountLogin" ) );
		result.gameDesc = resMap.get( "gameDesc" );
		result.clientTip = resMap.get( "clientTip" );
		
		// 第二提示语
		result.clientTip2 = resMap.get( "clientTip2" );

		return result;
	}

	@Override
	protected void fillParams(SignedRequest params)
	{
		params.putString( "recordID", this.recordId );
		params.putString( "gameID", this.gameId );
		// With no signed-in user, the UID is an empty string.
		params.putString(
				"UID",
				String.valueOf( UserSession.currentUser == null ? ""
						: UserSession.currentUser.uid ) );
		// uniqueID is the device ID, subscriber ID and MAC address joined with no separator.
		params.putString(
				"uniqueID",
				KtvHelper.getDeviceId( ) + KtvHelper.getSubscriberId( )
						+ KtvHelper.getMacAddress( ) );
		// ktvCode and roomCode are empty strings when UserSession has no current room.
		params.putString(
				"ktvCode",
				UserSession.currentRoom == null ? ""
						: UserSession.currentRoom.ktvCode );
		params.putString(
				"roomCode",
				UserSession.currentRoom == null ? ""
						: UserSession.currentRoom.roomCode );
	}
}
