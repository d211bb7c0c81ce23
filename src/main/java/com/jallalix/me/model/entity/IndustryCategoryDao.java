/*
 * Maps IndustryCategory onto the INDUSTRY_CATEGORY table for greenDAO. The Properties ordinals,
 * the CREATE TABLE columns, the 1-based bind slots and the cursor offsets all follow one sequence:
 * id, code, name, pinyin, firstPY, initials. Writes go through bindValues, and after an insert
 * updateKeyAfterInsert stores the new row id in the entity. Reads rebuild or refill an entity from
 * a cursor, starting at a given offset. sectionType has no column and is never written or read
 * here.
 */
package com.jallalix.me.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "INDUSTRY_CATEGORY". */
public class IndustryCategoryDao extends AbstractDao<IndustryCategory, Long> {

    public static final String TABLENAME = "INDUSTRY_CATEGORY";

    /**
     * Properties of entity IndustryCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the _id column. Each ordinal is also the
         * column's cursor position relative to the read offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(3, String.class, "pinyin", false, "PINYIN");
        public final static Property FirstPY = new Property(4, String.class, "firstPY", false, "FIRST_PY");
        public final static Property Initials = new Property(5, String.class, "initials", false, "INITIALS");
    }


    public IndustryCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public IndustryCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true this adds IF NOT EXISTS, so a second call leaves an existing
        // table alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, because reads and binds go by
        // position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"INDUSTRY_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"PINYIN\" TEXT," + // 3: pinyin
                "\"FIRST_PY\" TEXT," + // 4: firstPY
                "\"INITIALS\" TEXT);"); // 5: initials
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INDUSTRY_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IndustryCategory entity) {
        // Statements are reused, so the old values are cleared first. A null field then skips its
        // bind, and its slot stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind slots are 1-based, one above the property ordinal, so id binds at 1 and
            // initials at 6. A null id leaves slot 1 NULL, and the AUTOINCREMENT key supplies the
            // value.
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
 
        String firstPY = entity.getFirstPY();
        if (firstPY != null) {
            stmt.bindString(5, firstPY);
        }
 
        String initials = entity.getInitials();
        if (initials != null) {
            stmt.bindString(6, initials);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IndustryCategory entity) {
        // The same binding as the method above, but for the platform SQLiteStatement; the two
        // methods must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
 
        String firstPY = entity.getFirstPY();
        if (firstPY != null) {
            stmt.bindString(5, firstPY);
        }
 
        String initials = entity.getInitials();
        if (initials != null) {
            stmt.bindString(6, initials);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IndustryCategory readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. A NULL column gives null instead of the
        // 0 or empty value the cursor getters would return.
        IndustryCategory entity = new IndustryCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pinyin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // firstPY
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // initials
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IndustryCategory entity, int offset) {
        // Refills an existing entity in place with the same column mapping, overwriting every
        // stored field with the row's value or with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinyin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFirstPY(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInitials(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(IndustryCategory entity, long rowId) {
        // After an insert, the generated row id (say 7) is written back into the entity, so later
        // updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IndustryCategory entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IndustryCategory entity) {
        // Unlike getKey, this reads entity directly, so entity must not be null. A null id means
        // no key has been set yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows of this entity in place.
        return true;
    }
    
}
