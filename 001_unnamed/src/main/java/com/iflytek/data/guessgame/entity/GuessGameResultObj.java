/*
 * A Serializable, all-public record of one guessing-game round for the user, holding ids, scores,
 * win counts, betting and timing fields, and client tip texts.
 */
package com.iflytek.data.guessgame.entity;

import java.io.Serializable;

/**
 * Result of a guessing game round for the user.
 */
public class GuessGameResultObj implements Serializable
{
  private static final long serialVersionUID = 1L;

  public String recordID;
  public String UID;
  public String gameid;
  public String songID;
  public String uniqueID;
  /**
   * scores, trueScores and vicotryCount are shorts, so values above 32767 do not fit.
   */
  public short scores;
  public short trueScores;
  public int isCorrect;
  public short vicotryCount;
  public int noLoginVicotryCount;
  public int tipVicotryCountLogin;
  public int isBets;
  public int canEvaluating;
  public double leftSecond;
  public double referSecond;
  public int attendCount;
  public String gameDesc;
  public String clientTip;
  public String clientTip2;
}
