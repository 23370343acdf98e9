package app.database.query;


import java.util.List;
import java.util.Stack;

/**
 * Builds SQL text by pushing fragments in order; build() concatenates them with no validation of
 * the grammar.
 */
public class SqlBuilder {
  public Stack<String> parts;

  public SqlBuilder() {
    parts = new Stack<>();
  }

  public final SqlBuilder appendCondition(String prefix, String condition) {
    parts.add(" ");
    parts.add(prefix);
    parts.add(" ");
    parts.add(condition);

    return this;
  }

  public final SqlBuilder appendColumns(String command, String... columns) {
    parts.add(" ");
    parts.add(command);
    parts.add(" ");
    appendJoined(columns);

    return this;
  }

  /**
   * Each item is followed by ", ", and the final pop removes the trailing one, so {"a","b"} yields
   * "a, b".
   */
  public final void appendJoined(String[] strings) {
    for (String string : strings) {
      parts.add(string);
      parts.add(", ");
    }

    // Remove last comma
    parts.pop();
  }

  /** Adds a whole SQL text as it is, e.g. a ready SELECT statement. */
  public SqlBuilder raw(String sql) {
    parts.add(sql);
    return this;
  }

  public BuiltQuery build() {
    StringBuilder sb = new StringBuilder();
    for (String s : parts) {
      sb.append(s);
    }

    return new BuiltQuery(sb.toString());
  }

  public SqlBuilder limit(int limit) {
    appendCondition("LIMIT", String.valueOf(limit));

    return this;
  }

  public SqlBuilder select(String... columns) {
    parts.add("SELECT");
    parts.add(" ");
    appendJoined(columns);

    return this;
  }

  public SqlBuilder selectAll() {
    parts.add("SELECT");
    parts.add(" ");
    parts.add("*");

    return this;
  }

  public SqlBuilder selectCountDistinct(String value) {
    parts.add("SELECT");
    parts.add(" ");
    parts.add("count(distinct " + value + ") as count");

    return this;
  }

  public SqlBuilder selectMax(String value) {
    parts.add("SELECT");
    parts.add(" ");
    parts.add("max(" + value + ")");

    return this;
  }

  /**
   * Numbers are inlined bare, while other values are wrapped in single quotes with embedded quotes
   * doubled, so O'Neil becomes 'O''Neil'.
   */
  public SqlBuilder whereEquals(Object value) {
    String quoteSafe =
        new StringBuilder("'").append(value.toString().replace("'", "''")).append("'").toString();

    boolean isNumber = value instanceof Number;
    String comparison = isNumber ? value.toString() : quoteSafe;

    return appendCondition("=", comparison);
  }

  public SqlBuilder whereGreater(Number value) {
    return appendCondition(">", String.valueOf(value));
  }

  public SqlBuilder whereGreaterOrEqual(Number number) {
    return appendCondition(">=", number.toString());
  }

  /**
   * The list [1, 2, 3] prints as "[1, 2, 3]", and stripping brackets, dots and whitespace gives
   * "(1,2,3)".
   */
  public SqlBuilder whereIn(List<Long> ids) {
    // Remove [ ], and whitespace.
    String comparison = ids.toString().replaceAll("[\\[.\\].\\s+]", "");

    String input = new StringBuilder("(").append(comparison).append(")").toString();

    return appendCondition("IN", input);
  }

  /**
   * Adds only the IS NOT NULL predicate, so the column name must already have been appended.
   */
  public SqlBuilder whereNotNull() {
    parts.add(" ");
    parts.add("IS NOT NULL");

    return this;
  }

  public SqlBuilder whereNull() {
    parts.add(" ");
    parts.add("IS NULL");

    return this;
  }

  public SqlBuilder whereLessOrEqual(Number value) {
    return appendCondition("<=", String.valueOf(value));
  }

  /** appendColumns under the name the plan queries call it by ("FROM", table). */
  public final SqlBuilder appendList(String command, String... columns) {
    return appendColumns(command, columns);
  }

  /** appendCondition under the name the plan queries call it by ("WHERE"/"AND", condition). */
  public final SqlBuilder appendClause(String prefix, String condition) {
    return appendCondition(prefix, condition);
  }

  /** whereEquals under the name the plan queries call it by. */
  public SqlBuilder equalTo(Object value) {
    return whereEquals(value);
  }

  /** appendColumns, appendCondition, whereNull and whereEquals under the names the food plan sync calls. */
  public final SqlBuilder addClauses(String command, String... columns) {
    return appendColumns(command, columns);
  }

  public final SqlBuilder addClause(String prefix, String condition) {
    return appendCondition(prefix, condition);
  }

  public SqlBuilder isNull() {
    return whereNull();
  }

  public SqlBuilder isEqualTo(Object value) {
    return whereEquals(value);
  }

  /** appendColumns, appendCondition and whereNotNull under the names the activity sync calls. */
  public final SqlBuilder appendAll(String command, String... columns) {
    return appendColumns(command, columns);
  }

  public final SqlBuilder append(String prefix, String condition) {
    return appendCondition(prefix, condition);
  }

  public SqlBuilder isNotNull() {
    return whereNotNull();
  }

  public class BuiltQuery {
    public String sql;
    /** The values of the query's "?" placeholders, or null for none. */
    public String[] selectionArgs;

    public BuiltQuery(String sql) {
      this.sql = sql;
    }
  }
}
