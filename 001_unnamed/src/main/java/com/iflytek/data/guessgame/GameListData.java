/*
 * Fetches the games available in the KTV room given at construction and parses each entry of the
 * "gamelist" array into a Game. fillParams sends the stored ktvCode and roomCode rather than
 * reading them from UserSession. parseResult hands the response body to parseGameList, which
 * builds a new list on each call. executeAsync only forwards to the superclass.
 */
package com.iflytek.data.guessgame;

import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.KtvHelper;
import unnamed.ResponseCallback;
import unnamed.SignedRequest;

public final class GameListData extends ApiRequest
{
  private String ktvCode;
  private String roomCode;

  @Override
  protected final Object parseResult(BaseResultJson json, boolean flag, Object extra)
  {
    return parseGameList(json.body);
  }

  public GameListData(String url, String ktvCode, String roomCode)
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

  private List<Game> parseGameList(String body)
  {
    // A fresh list is created on every parse, so repeated parses do not pile up entries the way
    // AttendUserNumber's field list does.
    ArrayList games = new ArrayList();
    try
    {
      JSONObject root = new JSONObject(body);
      JSONArray gameArray = root.getJSONArray("gamelist");
      int count = gameArray.length();
      int index = 0;
      while (true)
      {
        if (index >= count)
          return games;
        JSONObject item = gameArray.getJSONObject(index);
        Game game = new Game();
        // Only attendCount and isValid are converted to int with parseIntSafe; every other field
        // is kept as the string form of its JSON value.
        game.attendCount = KtvHelper.parseIntSafe(KtvHelper.getJsonValue(item, "attendCount").toString());
        game.isValid = KtvHelper.parseIntSafe(KtvHelper.getJsonValue(item, "isValid").toString());
        game.gameId = KtvHelper.getJsonValue(item, "gameID").toString();
        game.gameDesc = KtvHelper.getJsonValue(item, "gameDesc").toString();
        game.gameImage = KtvHelper.getJsonValue(item, "gameImage").toString();
        game.gameName = KtvHelper.getJsonValue(item, "gameName").toString();
        game.startPackage = KtvHelper.getJsonValue(item, "startPackage").toString();
        games.add(game);
        index++;
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    // On a JSONException the games added before the error are returned. If the root object or
    // "gamelist" array can't be read, that list is empty.
    return games;
  }

  /**
   * A game in the room's game list.
   */
  public class Game
  {
    public String gameId;
    public String gameName;
    public String gameDesc;
    public String gameImage;
    public String startPackage;
    public int attendCount;
    public int isValid;
  }
}
