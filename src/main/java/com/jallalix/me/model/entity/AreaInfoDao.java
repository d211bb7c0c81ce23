/*
 * Maps AreaInfo objects to the SQLite table AREA_INFO for greenDAO. createTable and dropTable
 * manage the table, bindValues writes an entity's five fields into a statement, and readEntity and
 * readKey rebuild them from a cursor row. Column position is the shared contract: Properties
 * ordinal n, SQL column n, bind index n + 1 and cursor offset + n all refer to the same field, so
 * all four must change together. The key is the Long id. It stays null until insert, when
 * updateKeyAfterInsert copies the row id SQLite assigned into the entity.
 */
package com.jallalix.me.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "AREA_INFO". */
public class AreaInfoDao extends AbstractDao<AreaInfo, Long> {

    public static final String TABLENAME = "AREA_INFO";

    /**
     * Properties of entity AreaInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, and only Id passes true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Level = new Property(2, String.class, "level", false, "LEVEL");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property ParentCode = new Property(4, String.class, "parentCode", false, "PARENT_CODE");
    }


    public AreaInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AreaInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "AREA_INFO"
        // (...), so calling it when the table already exists does nothing instead of raising an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a row whose id is left unbound
        // lets SQLite pick the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"AREA_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"LEVEL\" TEXT," + // 2: level
                "\"NAME\" TEXT," + // 3: name
                "\"PARENT_CODE\" TEXT);"); // 4: parentCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "AREA_INFO", and false drops
        // without the guard, which errors if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AreaInfo entity) {
        // clearBindings resets every parameter left over from the previous entity. Without it, a
        // field that is null below would keep the old value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, and therefore NULL, so an insert lets SQLite assign the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(3, level);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(5, parentCode);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for a raw SQLiteStatement; the
     * two must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AreaInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(3, level);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(5, parentCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. A NULL _id comes back as
        // null rather than as a number from getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public AreaInfo readEntity(Cursor cursor, int offset) {
        // Passes the columns to the constructor in the order id, code, level, name, parentCode.
        // Each NULL column becomes a null argument.
        AreaInfo entity = new AreaInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // level
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // parentCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AreaInfo entity, int offset) {
        // Fills an existing entity instead of allocating a new one. A NULL column sets that field
        // to null, overwriting whatever the entity held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLevel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParentCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(AreaInfo entity, long rowId) {
        // Stores the row id SQLite assigned on insert into the entity, so later updates and
        // deletes by key find the row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AreaInfo entity) {
        // A null entity gives a null key here rather than an exception. hasKey below has no such
        // check and needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AreaInfo entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be updated in place.
        return true;
    }
    
}
