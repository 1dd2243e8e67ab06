/*
 * Output target for LogUtil: print takes an extra flag, and each other method maps to one level.
 */
package util.log;

public interface LogPrinter {

    void print(String tag, String msg, String flag);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);
}
