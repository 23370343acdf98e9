package app.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static helpers for building and altering SQLite tables. Table and column names are concatenated
 * into SQL, not bound as arguments.
 */
public abstract class SqlUtils extends DatabaseUtils {

    /**
     * Enum for the datatype of a column.
     */
    public enum ColumnType {
        INTEGER,
        REAL,
        TEXT,
        BLOB;

        /**
         * Get this name in lowercase
         *
         * @return The enum's name in lowercase
         */
        @Override
        public String toString() {
            // Locale.ENGLISH avoids locale-specific case rules, such as the Turkish dotless i,
            // altering the SQL type names.
            return super.toString().toLowerCase(Locale.ENGLISH);
        }

    }

    /**
     * Enum for SQLite column constraints
     */
    public enum ColumnConstraint {

        /**
         * NOT NULL
         */
        NOTNULL,

        /**
         * AUTOINCREMENT
         */
        AUTOINCREMENT,

        /**
         * PRIMARY KEY
         */
        PRIMARY_KEY,
        /**
         * Value must be unique for this column
         */
        UNIQUE
    }

    /**
     * Drop a regular table from the database
     *
     * @param db        The database in which to perform the query
     * @param tableName Name of the table
     */
    public static void dropTable(SQLiteDatabase db, String tableName) {
        db.execSQL("drop table if exists " + tableName);
    }

    /**
     * Get the names of the indexes on the table
     * @param db Database to perform the queyr on
     * @param tableName Name of the table
     * @return a list of the index names
     */
    public static String[] getIndexNames(SQLiteDatabase db, String tableName){
        String[] tbl = new String[1];
        tbl[0] = tableName;
        // sql is null for indexes SQLite creates for PRIMARY KEY and UNIQUE constraints, so only
        // explicitly created indexes are listed.
        String where = "type='index' and tbl_name=? and sql is not null";
        String orderBy = "name";

        Cursor c = db.query("sqlite_master", new String[]{"name"}, where, tbl, null, null, orderBy);
        // The array is sized from the row count, so each row fills exactly one slot.
        String[] names = new String[c.getCount()];

        int i = 0;
        while(c.moveToNext()){
            names[i++] = c.getString(0);
        }
        // The cursor is closed only on normal return; an exception while reading leaves it open.
        c.close();
        return names;
    }

    /**
     * Drops all the indexes on a table
     * @param db Database to perform on
     * @param table table name
     */
    public static void dropIndexes(SQLiteDatabase db, String table){
        for(String i : getIndexNames(db, table)){
            // Automatic indexes cannot be dropped with DROP INDEX, so they are skipped.
            if(!i.startsWith("sqlite_autoindex_")){
                db.execSQL("DROP INDEX IF EXISTS " + i);
            }
        }
    }

    /**
     * Creates an index on the supplied database
     *
     * @param db Database to perform the operation on
     * @param table Name of the table associated with the index
     * @param iterator Number appended to the index name
     * @param columns Names of the columns included in the index
     */
    public static void createIndex(SQLiteDatabase db, String table, int iterator, String... columns){

        // The initial capacity of 64 is only a hint; the builder grows as needed.
        StringBuilder stringBuilder = new StringBuilder(1<<6);

        stringBuilder.append("create index ");
        stringBuilder.append(table);
        stringBuilder.append("_idx");
        // The name is table + "_idx" + iterator, so reusing an iterator on the same table makes
        // creation fail.
        stringBuilder.append(iterator);
        stringBuilder.append(" on ").append(table).append(" (");

        for(int i=0; i<columns.length; i++){

            if(i>0)
                stringBuilder.append(',');

            stringBuilder.append(columns[i]);
        }

        stringBuilder.append(')');

        String[] commands = new String[] {
                stringBuilder.toString()
        };

        for (String command : commands){
            db.execSQL(command);
        }
    }

    /**
     * Strips the input of special characters
     *
     * Special characters are: !@#$%^&*(),.?":{}|<>'
     * @param dirty The string to be cleaned up
     * @return the cleaned string
     */
    public static String stripSpecialChars(String dirty) {

        // Only the listed characters are removed; other characters such as '-' and ';' remain.
        return dirty.replaceAll("[!@#$%^&*(),.?\":{}|<>']", "");
    }

    /**
     * This method is specifically for "create" queries
     *
     * That means adding columns and such
     *
     * Add columns to the returned builder with {@link TableBuilder#addColumn(String, String) addColumn}.
     * Indexes can then be associated with the last added column with
     * {@link TableBuilder#indexLastColumn() indexLastColumn}.
     * Finally, {@link TableBuilder#createTable() createTable} to complete the operations.
     */
    public static TableBuilder newTableBuilder(SQLiteDatabase db, String tableName) {
        return new TableBuilder(db, tableName);
    }

    /**
     * A <b>mutable</b> TableBuilder class to manage table creation
     *
     * This class is not thread-safe.
     */
    public static class TableBuilder {
        public SQLiteDatabase db;
        public String table;

        public String lastColumn;
        /**
         * LinkedHashMap keeps insertion order, so columns appear in the statement in the order
         * they were added.
         */
        public Map<String, String> columns = new LinkedHashMap<>(3);
        public Map<String, ColumnConstraint[]> constraints = new LinkedHashMap<>(3);
        public List<String[]> indexes = new ArrayList<>(1);

        private TableBuilder(SQLiteDatabase db, String table) {
            this.db = db;
            this.table = table;
        }

        /**
         * Adds a column of the given type
         *
         * @param column       Column name
         * @param columnType   {@see ColumnType}
         * @return The TableBuilder instance for easy method chaining
         */
        public TableBuilder addTypedColumn(String column, ColumnType columnType){
            addColumn(column, columnType.toString());

            return this;
        }

        /**
         * Adds a column of the given type with constraints
         *
         * @param column       Column name
         * @param columnType   {@see ColumnType}
         * @param constraints  An array of constraint for the column
         * @return The TableBuilder instance for easy method chaining
         */
        public TableBuilder addConstrainedColumn(String column, ColumnType columnType, ColumnConstraint... constraints){

            this.constraints.put(column, constraints);

            return addTypedColumn(column, columnType);
        }

        /**
         * Adds a column to the statement.
         *
         * @param column Name of the column to add
         * @param dataTypes space separated
         *
         * @throws IllegalArgumentException if the column has
         * already been added
         */
        public TableBuilder addColumn(String column, String dataTypes) {

            // Duplicate names are rejected here because SQLite would otherwise fail the whole
            // create statement.
            if(columns.containsKey(column))
                throw new IllegalArgumentException("Column '" + column + "' already exists");

            columns.put(column, dataTypes);
            lastColumn = column;
            return this;
        }

        /**
         * Adds an id column mapped to "_id"
         */
        public TableBuilder addIdColumn() {
            // The type string already carries the constraints, so no ColumnConstraint entries are
            // needed for this column.
            return addColumn("_id", "integer primary key autoincrement");
        }

        /**
         * Create a table contained in the builder
         *
         */
        public void createTable() {
            StringBuilder sb = new StringBuilder(1<<7);
            sb.append("create table ");
            sb.append(table);
            sb.append('(');
            {
                // The flag is true only for the first column, so commas go between columns and
                // never before the first.
                AtomicBoolean firstKey = new AtomicBoolean(true);
                for(Map.Entry<String, String> entry: columns.entrySet()){
                    if(!firstKey.getAndSet(false))
                        sb.append(',');

                    //Column
                    String column = entry.getKey();
                    sb.append(column);
                    sb.append(' ');

                    //Column type
                    sb.append(entry.getValue());

                    //Constraints
                    if(constraints.containsKey(column)){

                        // Constraints are appended in the order given, after the column type.
                        for(ColumnConstraint constraint : constraints.get(column)){

                            switch(constraint){

                                case NOTNULL:
                                    sb.append(" not null");
                                    break;

                                case AUTOINCREMENT:
                                    sb.append(" autoincrement");
                                    break;

                                case PRIMARY_KEY:
                                    sb.append(" primary key");
                                    break;

                                case UNIQUE:
                                    sb.append(" unique");
                            }
                        }
                    }
                }
            }
            sb.append(')');

            // The create statement runs before the indexes because creating an index needs the
            // table to exist.
            for(String string : new String[] {
                    sb.toString()
            }){
                db.execSQL(string);
            }

            // Index positions become the name suffix, giving table_idx0, table_idx1 and so on.
            for(int i=0; i<indexes.size(); i++){
                createIndex(db, table, i, indexes.get(i));
            }

        }

        /**
         * Mark the last column as indexed
         * @throws IllegalArgumentException If no column has been added yet or at least one of the columns has been indexed already
         */
        public TableBuilder indexLastColumn(){

            // lastColumn is set by any add method and never cleared, so the same last column can
            // be indexed again later.
            if(lastColumn==null)
                throw new IllegalArgumentException("indexed() can only be used right after adding a column");

            for(String index : new String[] {
                    lastColumn
            }){
                // indexes holds String arrays, so contains with a String never matches and this
                // check does not throw.
                if(indexes.contains(index))
                    throw new IllegalArgumentException("Index for '" + index + "' already exists");
            }

            indexes.add(new String[] {
                    lastColumn
            });
            return this;
        }
    }

    public static void createIndexAutoNamed(SQLiteDatabase db, String table, String... cols){
        // The count of existing explicit indexes is the starting suffix; it is raised until the
        // name does not match a remaining index.
        List<String> names = Arrays.asList(getIndexNames(db, table));
        int iterator = names.size();
        while (names.contains(table + "_idx" + iterator))
            iterator++;
        createIndex(db, table, iterator, cols);
    }

    /**
     * Try to execute the supplied sql
     *
     * @return true if the execution failed, otherwise false
     */
    public static boolean tryExecSql(SQLiteDatabase db, String sql){
        try{
            db.execSQL(sql);
            return false;
        }
        catch(Exception anyException){
            return true;
        }
    }
}
