package com.ixtatia.companion.bluetooth.framework;

import android.support.annotation.VisibleForTesting;

import java.util.Observable;

/**
 * Logger utility class.
 */
public class Logger extends Observable
{
  @VisibleForTesting
  protected static Logger instance;
  private String latestLog;
  @VisibleForTesting
  public StringBuilder stringBuilder;

  @VisibleForTesting
  public Logger()
  {
    latestLog = null;
    if(stringBuilder == null)
    {
      stringBuilder = new StringBuilder();
    }
  }

  private void notifyChange()
  {
    setChanged();
    notifyObservers();
  }

  @VisibleForTesting
  public synchronized static Logger getInstance()
  {
    if (instance == null)
    {
      instance = new Logger();
    }
    return instance;
  }

  /**
   * Append String to Logger.
   *
   * @param type String value.
   * @param level String value.
   * @param message String value.
   */
  protected synchronized void addLog(String type, String level, String message)
  {
    if (stringBuilder != null && message != null)
    {
      String newLog = level + " " + type + ": " + message;
      latestLog = newLog;

      stringBuilder.append(newLog);
      stringBuilder.append("\n");
    }
    notifyChange();
  }

  /**
   * Appends a visible marker to the log.
   */
  public synchronized void flag()
  {
    if (stringBuilder != null)
    {
      String putPin = " ______________________\n"
        + "/                      \\\n"
        + "| Something went wrong |\n"
        + "|         HERE         |\n"
        + "\\______________________/\n"
        + "          !  !\n"
        + "          !  !\n"
        + "          L_ !\n"
        + "         / _)!\n"
        + "        / /__L\n"
        + " ______/ (____)\n"
        + "         (____)\n"
        + " ______  (____)\n"
        + "       \\_(____)\n"
        + "          !  !\n"
        + "          !  !\n"
        + "          \\__/\n\n";

      this.latestLog = putPin;
      stringBuilder.append(putPin);
      notifyChange();
    }
  }

  /**
   * Returns latest log.
   * @return String value.
   */
  public String getLatestLog()
  {
    return latestLog;
  }

  /**
   * Returns full log.
   * @return String value.
   */
  public synchronized String getLog()
  {
    if (stringBuilder != null)
    {
      return stringBuilder.toString();
    }
    else
    {
      return null;
    }
  }

  public synchronized int getLogLength()
  {
    if (stringBuilder != null)
    {
      return stringBuilder.length();
    }
    return 0;
  }

  /**
   * Resets log.
   */
  public synchronized void restartLog()
  {
    if (stringBuilder != null)
    {
      stringBuilder = null;
    }
  }

  /**
   * Classes that use this log, can call this method
   * to reset log and then start getting logs again.
   */
  public synchronized void startGettingLogs()
  {
    if (stringBuilder == null)
    {
      stringBuilder = new StringBuilder();
    }
    else
    {
      restartLog();
      startGettingLogs();
    }
  }
}
