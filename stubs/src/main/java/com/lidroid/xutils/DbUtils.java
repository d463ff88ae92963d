/*
 * Stand-in for xUtils 2's DbUtils (not served): a small working object store on Android's SQLite.
 * A class is stored in the table its @Table names (else its class name), one column per field of
 * the class and its superclasses, named by @Column (else the field name); static, transient and
 * @Transient fields, and fields of types other than String, int, long, boolean, float and double
 * (or their boxes), are left out. A whole-number field named "id" or "_id" is the row id, given on
 * saving. Every value goes into the SQL as a parameter. Each call makes its class's table first if
 * it is missing.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final Map<String, DbUtils> instances = new HashMap<String, DbUtils>();
    private static final Map<Class<?>, TableInfo> tables = new HashMap<Class<?>, TableInfo>();

    private final SQLiteOpenHelper helper;

    private DbUtils(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The one DbUtils of the database file dbName. */
    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils db = instances.get(dbName);
        if (db == null) {
            db = new DbUtils(context, dbName);
            instances.put(dbName, db);
        }
        return db;
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        TableInfo table = tableOf(entityType);
        List<String> definitions = new ArrayList<String>();
        if (table.id != null) {
            definitions.add(table.id.getName() + " INTEGER PRIMARY KEY AUTOINCREMENT");
        }
        for (int i = 0; i < table.fields.size(); i++) {
            definitions.add(table.columns.get(i) + " " + columnType(table.fields.get(i).getType()));
        }
        execute("CREATE TABLE IF NOT EXISTS " + table.name + " (" + TextUtils.join(", ", definitions) + ")");
    }

    public void dropTable(Class<?> entityType) throws DbException {
        execute("DROP TABLE IF EXISTS " + tableOf(entityType).name);
    }

    public void save(Object entity) throws DbException {
        TableInfo table = tableOf(entity.getClass());
        createTableIfNotExist(entity.getClass());
        try {
            long id = helper.getWritableDatabase().insertOrThrow(table.name, null, valuesOf(table, entity));
            // Writes the new row id back into the entity, which xUtils's save does not do (there
            // only saveBindingId binds the id).
            if (table.id != null) {
                setId(table.id, entity, id);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        SQLiteDatabase db;
        try {
            db = helper.getWritableDatabase();
        } catch (SQLException e) {
            throw new DbException(e);
        }
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                save(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Replaces the row with the entity's id, or saves the entity as a new row if it has none. */
    public void saveOrUpdate(Object entity) throws DbException {
        TableInfo table = tableOf(entity.getClass());
        try {
            if (table.id == null || getId(table.id, entity) == 0) {
                save(entity);
                return;
            }
            createTableIfNotExist(entity.getClass());
            ContentValues values = valuesOf(table, entity);
            values.put(table.id.getName(), getId(table.id, entity));
            helper.getWritableDatabase().replaceOrThrow(table.name, null, values);
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** Deletes the row with the entity's id. */
    public void delete(Object entity) throws DbException {
        TableInfo table = tableOf(entity.getClass());
        if (table.id == null) {
            throw new DbException(table.name + " has no id column");
        }
        createTableIfNotExist(entity.getClass());
        try {
            helper.getWritableDatabase().delete(table.name, table.id.getName() + " = ?",
                    new String[] { String.valueOf(getId(table.id, entity)) });
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        createTableIfNotExist(entityType);
        try {
            helper.getWritableDatabase().delete(tableOf(entityType).name, null, null);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public long count(Class<?> entityType) throws DbException {
        createTableIfNotExist(entityType);
        try {
            return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), tableOf(entityType).name);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /** All rows, in the order they were saved. */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        // Makes a missing table and gives an empty list, where xUtils gives null when the class's
        // table does not exist.
        return query(entityType, null, null, null);
    }

    /** The first row the selector matches, or null. */
    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        WhereBuilder where = selector.getWhere();
        List<?> rows = query(selector.getEntityType(), where != null ? where.getWhereClause() : null,
                where != null ? where.getWhereArgs() : null, "1");
        return rows.isEmpty() ? null : (T) rows.get(0);
    }

    public void close() {
        helper.close();
    }

    private <T> List<T> query(Class<T> entityType, String selection, String[] selectionArgs,
            String limit) throws DbException {
        TableInfo table = tableOf(entityType);
        createTableIfNotExist(entityType);
        List<T> rows = new ArrayList<T>();
        Cursor cursor = null;
        try {
            String orderBy = table.id != null ? table.id.getName() : null;
            cursor = helper.getReadableDatabase().query(table.name, null, selection, selectionArgs,
                    null, null, orderBy, limit);
            while (cursor.moveToNext()) {
                T entity = entityType.getDeclaredConstructor().newInstance();
                if (table.id != null) {
                    read(cursor, cursor.getColumnIndex(table.id.getName()), table.id, entity);
                }
                for (int i = 0; i < table.fields.size(); i++) {
                    read(cursor, cursor.getColumnIndex(table.columns.get(i)), table.fields.get(i), entity);
                }
                rows.add(entity);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rows;
    }

    private void execute(String sql) throws DbException {
        try {
            helper.getWritableDatabase().execSQL(sql);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private static synchronized TableInfo tableOf(Class<?> entityType) {
        TableInfo table = tables.get(entityType);
        if (table != null) {
            return table;
        }
        table = new TableInfo();
        Table tableAnnotation = entityType.getAnnotation(Table.class);
        table.name = tableAnnotation != null ? tableAnnotation.name()
                : entityType.getName().replace('.', '_');
        for (Class<?> type = entityType; type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isAnnotationPresent(Transient.class)
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                String name = field.getName();
                if (table.id == null && ("id".equals(name) || "_id".equals(name))
                        && "INTEGER".equals(columnType(field.getType()))) {
                    table.id = field;
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                table.fields.add(field);
                table.columns.add(column != null ? column.column() : name);
            }
        }
        tables.put(entityType, table);
        return table;
    }

    /** The SQLite type of a field type, or null if it is not stored. */
    private static String columnType(Class<?> type) {
        // Date, byte[], short, char, byte and other types give null here, so such fields are not
        // stored, unlike xUtils, whose column converters store them.
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static ContentValues valuesOf(TableInfo table, Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (int i = 0; i < table.fields.size(); i++) {
            String column = table.columns.get(i);
            Object value = table.fields.get(i).get(entity);
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof String) {
                values.put(column, (String) value);
            } else if (value instanceof Boolean) {
                values.put(column, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(column, ((Number) value).doubleValue());
            } else {
                values.put(column, ((Number) value).longValue());
            }
        }
        return values;
    }

    private static void read(Cursor cursor, int index, Field field, Object entity)
            throws IllegalAccessException {
        if (index < 0) {
            return;
        }
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(entity, null);
            }
        } else if (type == String.class) {
            field.set(entity, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(entity, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(entity, cursor.getLong(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(entity, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(entity, cursor.getFloat(index));
        } else {
            field.set(entity, cursor.getDouble(index));
        }
    }

    private static long getId(Field id, Object entity) throws IllegalAccessException {
        Object value = id.get(entity);
        return value != null ? ((Number) value).longValue() : 0;
    }

    private static void setId(Field id, Object entity, long value) throws IllegalAccessException {
        if (id.getType() == long.class || id.getType() == Long.class) {
            id.set(entity, value);
        } else {
            id.set(entity, (int) value);
        }
    }

    /** How a class is stored: its table, its id field, and its other fields with their columns. */
    private static class TableInfo {
        String name;
        Field id;
        final List<Field> fields = new ArrayList<Field>();
        final List<String> columns = new ArrayList<String>();
    }
}
