/*
 * Submits one user's score guess for a song in a game round and reports back the server's status.
 * The constructor stores the record, score, song and game, and fillParams adds these with the user
 * id, a device string and the room codes from UserSession. parseResult ignores the body and copies
 * only the code and message.
 */
package com.iflytek.data.guessgame;

import com.torbevo.kalaok.entitys.BaseResultJson;

import unnamed.ApiRequest;
import unnamed.KtvHelper;
import unnamed.ResponseCallback;
import unnamed.SignedRequest;
import unnamed.UserSession;

public final class GuessScoreData extends ApiRequest
{
  private String recordId;
  private int scores;
  private String songId;
  private String gameId;

  @Override
  protected final Object parseResult(BaseResultJson json, boolean flag, Object extra)
  {
    GuessScoreResultObj result = new GuessScoreResultObj();
    result.code = json.code;
    result.message = json.message;
    return result;
  }

  public GuessScoreData(String url, String recordId, int scores, String songId, String gameId)
  {
    super(url);
    this.recordId = recordId;
    this.scores = scores;
    this.songId = songId;
    this.gameId = gameId;
  }

  @Override
  public final void executeAsync(ResponseCallback callback)
  {
    super.executeAsync(callback);
  }

  @Override
  protected final void fillParams(SignedRequest params)
  {
    params.putString("recordID", this.recordId);
    // With no current user the UID is sent as an empty string; otherwise the int uid becomes
    // decimal text, so uid 42 is sent as "42".
    params.putString("UID", String.valueOf(UserSession.currentUser == null ? "" : (Object) Integer.valueOf(UserSession.currentUser.uid)));
    // The device id, subscriber id and MAC address are joined with no separator.
    params.putString("uniqueID", KtvHelper.getDeviceId() + KtvHelper.getSubscriberId() + KtvHelper.getMacAddress());
    // The score is the only parameter sent through putInt; the rest go as strings.
    params.putInt("scores", this.scores);
    params.putString("songID", this.songId);
    params.putString("gameID", this.gameId);
    // When no room is set, both codes are sent as empty strings.
    params.putString("ktvCode", UserSession.currentRoom == null ? "" : UserSession.currentRoom.ktvCode);
    params.putString("roomCode", UserSession.currentRoom == null ? "" : UserSession.currentRoom.roomCode);
  }

  /**
   * Result of sending a guess.
   */
  public class GuessScoreResultObj
  {
    public int code;
    public String message;
  }
}
