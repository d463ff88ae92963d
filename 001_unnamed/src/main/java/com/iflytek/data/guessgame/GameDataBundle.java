package com.iflytek.data.guessgame;

import java.io.Serializable;

/**
 * What the guessing game screen is opened with.
 */
public class GameDataBundle implements Serializable
{
  private static final long serialVersionUID = 1L;

  /** How the game was entered; 0 is from the game list. */
  public int gameEntrance;
  public String gameId;
}
