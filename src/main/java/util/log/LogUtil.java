/*
 * Static facade that forwards every call to one LogPrinter. Until setPrinter supplies one, all
 * logging is dropped, and a null argument is ignored, so the printer cannot be cleared. Methods
 * that take a Throwable turn it into text through getStackTrace first.
 */
package util.log;

import app.core.SdkCore;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class LogUtil {

    private static volatile LogPrinter printer;

    public static void debug(String tag, String msg) {
        if (printer != null) {
            printer.debug(tag, msg);
        }
    }

    /**
     * Logs only in SdkCore debug mode, at debug level under the tag "ERROR".
     */
    public static void logError(Throwable throwable) {
        if (SdkCore.debugMode) {
            if (throwable != null) {
                debug("ERROR", getStackTrace(throwable));
            }
        }
    }

    public static void error(String tag, String msg) {
        if (printer != null) {
            printer.error(tag, msg);
        }
    }

    public static void errorWithMessage(String tag, String msg, Throwable throwable) {
        error(tag, msg + " " + getStackTrace(throwable));
    }

    public static void errorWithTrace(String tag, Throwable throwable) {
        error(tag, getStackTrace(throwable));
    }

    /**
     * A null argument gives a fixed text. If any exception in the cause chain is an
     * UnknownHostException, only its message is returned; otherwise the result is the full trace
     * of the outermost throwable.
     */
    public static String getStackTrace(Throwable th) {
        if (th == null) {
            return "exception in null";
        }
        for (Throwable throwable = th; throwable != null; throwable = throwable.getCause()) {
            if (throwable instanceof UnknownHostException) {
                return throwable.getMessage();
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    public static void info(String tag, String msg) {
        if (printer != null) {
            printer.info(tag, msg);
        }
    }

    /**
     * Like verbose, this goes to print with an empty flag.
     */
    public static void infoFlagged(String tag, String msg, boolean flag) {
        log(tag, msg, "");
    }

    public static void setPrinter(LogPrinter printer) {
        if (printer != null) {
            LogUtil.printer = printer;
        }
    }

    public static void verbose(String tag, String msg) {
        log(tag, msg, "");
    }

    public static void log(String tag, String msg, String flag) {
        if (printer != null) {
            printer.print(tag, msg, flag);
        }
    }

    public static void warn(String tag, String msg) {
        if (printer != null) {
            printer.warn(tag, msg);
        }
    }

    public static void warnWithTrace(String tag, String msg, Throwable throwable) {
        warn(tag, msg + " " + getStackTrace(throwable));
    }

    /**
     * Checks the printer before building the trace, unlike warnWithTrace, which builds it
     * regardless.
     */
    public static void warnWithCause(String tag, Throwable throwable) {
        if (printer != null) {
            printer.warn(tag, getStackTrace(throwable));
        }
    }

}
