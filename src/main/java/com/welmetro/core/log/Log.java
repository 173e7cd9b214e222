/*
 * Logging contract with debug, error and verbose levels, plus helpers that print an object or JSON
 * string, print the current call stack, and clear the log.
 */
package com.welmetro.core.log;

public interface Log {
  public void d(String msg);

  public void d(String msg, Throwable t);

  public void e(String msg);
  public void e(Throwable t);
  public void e(String msg, Throwable t);

  public void clearLog();
  public void ePrintObjectAsJson(String tag, Object outObj);
  void ePrintCallStack();

  void ePrintCallStack(String tag);

  void vPrintJson(String json);

  void v(String msg);

  void v(String TAG, String msg);

  void vPrintCallStack();

  void vPrintCallStack(String TAG);
}
