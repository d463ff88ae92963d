/*
 * Requests the users taking part in one guessing-game round and turns the response into
 * GuessPerson objects. The constructor stores the record and game ids, and fillParams sends them
 * with the KTV and room codes read from UserSession.currentRoom. parseResult passes the response
 * to parseAttendUsers. Parsed users build up in a list held by the instance.
 */
package com.iflytek.data.guessgame;

import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.GuessPerson;
import unnamed.KtvHelper;
import unnamed.SignedRequest;
import unnamed.UserSession;

public final class AttendUserNumber extends ApiRequest
{
  private String recordId;
  private String gameId;
  /**
   * Parsed users are appended here, and this same list is returned; a second parse on the same
   * instance adds to the users already present.
   */
  private List<GuessPerson> attendUsers;

  @Override
  protected final Object parseResult(BaseResultJson json, boolean flag, Object extra)
  {
    return parseAttendUsers(json);
  }

  public AttendUserNumber(String url, String recordId, String gameId)
  {
    super(url);
    this.recordId = recordId;
    this.gameId = gameId;
    this.attendUsers = new ArrayList();
  }

  @Override
  protected final void fillParams(SignedRequest params)
  {
    // UserSession.currentRoom has to be set before the parameters are filled, since its fields are
    // read here without a null check.
    params.putString("ktvCode", UserSession.currentRoom.ktvCode);
    params.putString("roomCode", UserSession.currentRoom.roomCode);
    params.putString("recordID", this.recordId);
    params.putString("gameID", this.gameId);
  }

  private List<GuessPerson> parseAttendUsers(BaseResultJson json)
  {
    try
    {
      JSONObject root = new JSONObject(json.body);
      JSONArray users = root.getJSONArray("attendUser");
      int count = users.length();
      int index = 0;
      // The loop ends once index reaches the array length, so an "attendUser" array of three
      // entries adds three users before returning.
      while (true)
      {
        if (index >= count)
          return this.attendUsers;
        JSONObject item = users.getJSONObject(index);
        GuessPerson user = new GuessPerson();
        user.UID = KtvHelper.getJsonValue(item, "uid").toString();
        user.avatar = KtvHelper.getJsonValue(item, "avatar").toString();
        user.guessScores = KtvHelper.parseDoubleSafe(KtvHelper.getJsonValue(item, "guessScores").toString());
        user.userName = KtvHelper.getJsonValue(item, "username").toString();
        this.attendUsers.add(user);
        index++;
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    // If the JSON fails to parse, any users added before the error stay in the list and are
    // returned.
    return this.attendUsers;
  }
}
