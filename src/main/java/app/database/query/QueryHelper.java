/*
 * Pairs id where clauses with their args: null gives "col IS NULL" and no args; 7 gives "col = ?"
 * and {"7"}.
 */
package app.database.query;

public abstract class QueryHelper {
  public String[] idArgs(Long id) {
    return id == null ? new String[0] : new String[] { String.valueOf(id) };
  }

  public String idClause(String entityIdColumnName, Long id) {
    return id == null ? String.format("%s IS NULL", entityIdColumnName) : String.format(
        "%s = ?", entityIdColumnName);
  }
}
