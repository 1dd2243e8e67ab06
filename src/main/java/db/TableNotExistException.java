/*
 * Checked exception whose message wraps the table name, as "table X not exist!".
 */
package db;

public class TableNotExistException extends Exception {
    public TableNotExistException(String exceptionMsg) {
        super("table " + exceptionMsg + " not exist!");
    }
}
