/*
 * Asks the server for the guessing-game state of the song now playing in a room and maps the
 * response's body map into a NowSongResultObj. fillParams sends the ktvCode and roomCode given to
 * the constructor. parseResult returns the result and also stores it in the public resultObj
 * field, so a caller holding the request object can read the last parsed state.
 */
package com.iflytek.data.guessgame;

import com.torbevo.kalaok.entitys.BaseResultJson;

import unnamed.ApiRequest;
import unnamed.KtvHelper;
import unnamed.ResponseCallback;
import unnamed.SignedRequest;

public final class NowSongData extends ApiRequest
{
  private String ktvCode;
  private String roomCode;
  public NowSongResultObj resultObj;

  @Override
  protected final Object parseResult(BaseResultJson json, boolean flag, Object extra)
  {
    // Each parse replaces resultObj with a new object instead of updating the previous one.
    this.resultObj = new NowSongResultObj();
    // Numeric fields pass through parseIntSafe or parseDoubleSafe; gameId, recordId, songId and
    // roomSubject are copied straight from the map.
    this.resultObj.canEvaluating = KtvHelper.parseIntSafe(json.getMapBody().get("canEvaluating"));
    this.resultObj.leftSecond = KtvHelper.parseDoubleSafe(json.getMapBody().get("leftSecond"));
    this.resultObj.referSecond = KtvHelper.parseDoubleSafe(json.getMapBody().get("referSecond"));
    this.resultObj.attendCount = KtvHelper.parseIntSafe(json.getMapBody().get("attendCount"));
    this.resultObj.gameId = json.getMapBody().get("gameID");
    // The record id is read from the key "recoderid", which is spelled differently from the
    // "recordID" parameter the other requests send.
    this.resultObj.recordId = json.getMapBody().get("recoderid");
    this.resultObj.songId = json.getMapBody().get("songID");
    this.resultObj.roomSubject = json.getMapBody().get("roomSubject");
    this.resultObj.isValid = KtvHelper.parseIntSafe(json.getMapBody().get("isValid"));
    return this.resultObj;
  }

  public NowSongData(String url, String ktvCode, String roomCode)
  {
    super(url);
    this.ktvCode = ktvCode;
    this.roomCode = roomCode;
  }

  @Override
  public final void executeAsync(ResponseCallback callback)
  {
    super.executeAsync(callback);
  }

  @Override
  protected final void fillParams(SignedRequest params)
  {
    params.putString("ktvCode", this.ktvCode);
    params.putString("roomCode", this.roomCode);
  }

  /**
   * State of the guessing game for the song now playing.
   */
  public class NowSongResultObj
  {
    public String gameId;
    public String recordId;
    public String songId;
    public String roomSubject;
    public int canEvaluating;
    public int attendCount;
    public int isValid;
    public double leftSecond;
    public double referSecond;
  }
}
