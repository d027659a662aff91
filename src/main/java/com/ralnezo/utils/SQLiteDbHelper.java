/*
 * Keeps a local SQLite store with three tables: pet categories with a per-row selection flag,
 * goods categories, and search history keyed by text plus a numeric type. Each public method opens
 * the helper's writable database, runs its query, update, insert or delete, and closes the
 * database before returning, so list results are copied into entity objects first. Pet rows are
 * written through insertPetTypes and read back by three queries. Their is_choose flag is set per
 * row, per pid or per ppid group, or cleared for all rows. The schema version comes from shared
 * preferences rather than from DB_VERSION, and raising it rebuilds only the pet table.
 */
package com.ralnezo.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnezo.entity.GoodsType;
import com.ralnezo.entity.PetType;

import java.util.ArrayList;
import java.util.List;

public class SQLiteDbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "database.db";
    public static final int DB_VERSION = 1;//数据库版本

    /**
     * 品种分类表
     */
    public static final String TABLE_PETTYPE = "pet_types";
    /**
     * type_id holds the category's own id from PetType.id, while id is a local autoincrement key
     * that no method reads; pid and ppid are the group keys the selection updates and counts
     * filter on, and is_choose stores 0 or 1.
     */
    private static final String PETTYPE_CREATE_TABLE_SQL = "create table " + TABLE_PETTYPE +
            "(id integer primary key autoincrement," +
            "name varchar(20) not null," +
            "body_size integer," +
            "type_id integer not null," +
            "pid integer not null," +
            "ppid integer not null," +
            "level integer not null," +
            "image varchar(255)," +
            "is_choose integer" +
            ");";

    /**
     * 商品分类表
     */
    public static final String TABLE_GOODSTYPE = "goods_types";
    /**
     * pet_type_id is declared as text, so queryGoodsTypes matches it with LIKE rather than
     * equality; type_id again carries the entity id.
     */
    private static final String GOODSTYPE_CREATE_TABLE_SQL = "create table " + TABLE_GOODSTYPE +
            "(id integer primary key autoincrement," +
            "name varchar(20) not null," +
            "type_id integer not null," +
            "image varchar(255)," +
            "pet_type_id varchar(255)," +
            "pid integer not null" +
            ");";


    /**
     * 搜索记录表
     */
    public static final String TABLE_HISTORY = "search_history";
    /**
     * A name plus a type identify one history entry, since insertHistory refreshes ct instead of
     * adding a second row for the same pair; ct holds the millisecond time of the last search.
     */
    private static final String HISTORY_CREATE_TABLE_SQL = "create table " + TABLE_HISTORY +
            "(id integer primary key autoincrement," +
            "name varchar(20) not null," +
            "type integer not null," +
            "ct varchar(255)" +
            ");";


    /**
     * The version handed to SQLiteOpenHelper is read from the private "commen" preferences key
     * "version", defaulting to 1, so raising that stored number is what makes the next open run
     * onUpgrade.
     */
    public SQLiteDbHelper(Context context) {
        super(context, DB_NAME, null, context.getSharedPreferences("commen", Context.MODE_PRIVATE).getInt("version", 1));
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file does not exist yet; all three tables are created here,
        // while onUpgrade recreates only pet_types.
        sqLiteDatabase.execSQL(PETTYPE_CREATE_TABLE_SQL);
        sqLiteDatabase.execSQL(GOODSTYPE_CREATE_TABLE_SQL);
        sqLiteDatabase.execSQL(HISTORY_CREATE_TABLE_SQL);
    }

    /**
     * Only pet_types is dropped and created again. Any version increase therefore discards
     * every pet row and its is_choose selection, and the list has to be filled again through
     * insertPetTypes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_PETTYPE);
        sqLiteDatabase.execSQL(PETTYPE_CREATE_TABLE_SQL);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // 只在可写时开启外键约束
            db.execSQL("PRAGMA foreign_keys = 1;");
            db.execSQL(String.format("PRAGMA foreign_keys = %s", "ON"));
        }
    }

    /**
     * 获取数据库版本号
     */
    public int getDatabaseVersion() {
        // Opening through getWritableDatabase first runs onCreate or onUpgrade if needed, so the
        // value returned is the version after any upgrade, the one read from preferences in the
        // constructor.
        SQLiteDatabase db = this.getWritableDatabase();//获取可写数据库
        int currentVersion = db.getVersion();
        db.close();
        return currentVersion;
    }

    /**
     * 设置数据库版本号
     */
    public void setDatabaseVersion(int currentVersion) {
        SQLiteDatabase db = this.getWritableDatabase();//获取可写数据库
        // Writing the version directly does not call onUpgrade; the next open compares this stored
        // number with the preference value and acts on the difference.
        db.setVersion(currentVersion);
        db.close();
    }

    /**
     * 清除宠物分类表
     */
    public void clearPetTypeTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row but keeps the table, so a following insertPetTypes refills it; no
        // column is unique apart from id, so inserting without clearing first adds duplicate
        // categories.
        db.execSQL("delete from " + TABLE_PETTYPE);
        db.close();
    }

    /**
     * 清除商品分类表
     */
    public void clearGoodsTypeTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_GOODSTYPE);
        db.close();
    }

    /**
     * @param list 宠物分类批量添加
     */
    public void insertPetTypes(List<PetType> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Each row is a separate insert with no enclosing transaction; a row that fails makes
        // insert return -1 and the loop goes on, and an empty list opens and closes the database
        // without writing.
        for (int i = 0; i < list.size(); i++) {
            db.insert(TABLE_PETTYPE, null, typesToContentValues(list.get(i)));
        }
        db.close();
    }

    /**
     * @param petType 宠物分类实体变为ContentValues对象
     */
    private ContentValues typesToContentValues(PetType petType) {
        ContentValues cv = new ContentValues();

        // The entity id goes into type_id, and every read method maps type_id back to PetType.id,
        // so the autoincrement id never reaches callers.
        cv.put("type_id", petType.id);
        cv.put("name", petType.name);
        // A null bodysize is stored as 0, so a category without a size reads back as 0 from the
        // query methods.
        cv.put("body_size", petType.bodysize == null ? 0 : petType.bodysize);
        cv.put("pid", petType.pid);
        cv.put("ppid", petType.ppid);
        cv.put("level", petType.level);
        // Every insert starts unselected; a selection lasts only until the table is cleared or
        // rebuilt.
        cv.put("is_choose", 0);//宠物选择 0 未选择 1 选择
        cv.put("image", petType.image);
        return cv;
    }

    /**
     * 获取宠物分类数据
     */
    public List<PetType> queryPetTypes() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<PetType> list = new ArrayList<>();
        Cursor cursor = null;
        // All-null arguments select every row in storage order, with no sorting.
        cursor = db.query(TABLE_PETTYPE, null, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("type_id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int pid = cursor.getInt(cursor.getColumnIndex("pid"));
            int bodysize = cursor.getInt(cursor.getColumnIndex("body_size"));
            int is_choose = cursor.getInt(cursor.getColumnIndex("is_choose"));
            int ppid = cursor.getInt(cursor.getColumnIndex("ppid"));
            int level = cursor.getInt(cursor.getColumnIndex("level"));
            String image = cursor.getString(cursor.getColumnIndex("image"));

            PetType petType = new PetType();
            petType.id = id;
            petType.name = name;
            petType.bodysize = bodysize;
            petType.pid = pid;
            petType.ppid = ppid;
            petType.level = level;
            // Any stored value other than 1 reads as not selected.
            petType.isChoose = is_choose == 1 ? true : false;
            petType.image = image;
            list.add(petType);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 获取宠物品种数据
     */
    public List<PetType> queryPetTypes(String name, int ppid) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<PetType> list = new ArrayList<>();
        Cursor cursor = null;
        // The name is wrapped as %name%, so an empty name matches every row with that ppid, and a
        // null name becomes the literal text "%null%". Example: name "cat" and ppid 3 bind as
        // "%cat%" and "3". SQLite's LIKE ignores case for ASCII letters.
        cursor = db.query(TABLE_PETTYPE, null, "name like ? AND ppid = ?",
                new String[]{"%" + name + "%", String.valueOf(ppid)}, null, null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("type_id"));
            String name_get = cursor.getString(cursor.getColumnIndex("name"));
            int pid = cursor.getInt(cursor.getColumnIndex("pid"));
            int bodysize = cursor.getInt(cursor.getColumnIndex("body_size"));
            int is_choose = cursor.getInt(cursor.getColumnIndex("is_choose"));
            int ppid_get = cursor.getInt(cursor.getColumnIndex("ppid"));
            int level = cursor.getInt(cursor.getColumnIndex("level"));
            String image = cursor.getString(cursor.getColumnIndex("image"));

            PetType petType = new PetType();
            petType.id = id;
            petType.name = name_get;
            petType.bodysize = bodysize;
            petType.pid = pid;
            petType.ppid = ppid_get;
            petType.level = level;
            petType.isChoose = is_choose == 1 ? true : false;
            petType.image = image;
            list.add(petType);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 获取宠物分类数据 取当前数据库被选中的所有数据
     */
    public List<PetType> querySelectPetTypes() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<PetType> list = new ArrayList<>();
        Cursor cursor = null;
        // Only rows whose is_choose is 1 are returned, that is, rows set by the update methods
        // below and not reset since by clearChoose or by a fresh insert.
        cursor = db.query(TABLE_PETTYPE, null, "is_choose = ?", new String[]{"1"}, null, null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("type_id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int pid = cursor.getInt(cursor.getColumnIndex("pid"));
            int bodysize = cursor.getInt(cursor.getColumnIndex("body_size"));
            int is_choose = cursor.getInt(cursor.getColumnIndex("is_choose"));
            int ppid = cursor.getInt(cursor.getColumnIndex("ppid"));
            int level = cursor.getInt(cursor.getColumnIndex("level"));
            String image = cursor.getString(cursor.getColumnIndex("image"));

            PetType petType = new PetType();
            petType.id = id;
            petType.name = name;
            petType.bodysize = bodysize;
            petType.pid = pid;
            petType.ppid = ppid;
            petType.level = level;
            petType.isChoose = is_choose == 1 ? true : false;
            petType.image = image;
            list.add(petType);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * ppid 当前页面宠物品种/宠物 选择后续操作
     *
     * @param ppid      id
     * @param isSelect  当前状态
     */
    public void updatePpidPetTypes(int ppid, boolean isSelect) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("is_choose", isSelect ? 1 : 0);
        // Marks or unmarks every row sharing this ppid in one statement; if no row matches, the
        // table is unchanged.
        db.update(TABLE_PETTYPE, cv, "ppid = ?", new String[]{String.valueOf(ppid)});
        db.close();
    }

    /**
     * pid
     *
     * @param pid      id
     * @param isSelect 当前状态
     */
    public void updatePidPetTypes(int pid, boolean isSelect) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("is_choose", isSelect ? 1 : 0);
        // Works like updatePpidPetTypes, but groups rows by pid, the column that getCount and
        // getTotalCount filter on.
        db.update(TABLE_PETTYPE, cv, "pid = ?", new String[]{String.valueOf(pid)});
        db.close();
    }

    /**
     * @param id       id
     * @param isSelect 当前状态
     */
    public void updateIdPetTypes(int id, boolean isSelect) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("is_choose", isSelect ? 1 : 0);
        // The argument is matched against type_id, the entity id, not the autoincrement id;
        // duplicate rows with the same type_id change together.
        db.update(TABLE_PETTYPE, cv, "type_id = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * 清除当前所有宠物选择状态
     */
    public void clearChoose() {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("is_choose", 0);
        // A null where clause updates every row in the table.
        db.update(TABLE_PETTYPE, cv, null, null);
        db.close();
    }

    /**
     * @param ppid 父类 id
     * @return 查询某一个父类下所有选择的宠物数量
     */
    public int getCount(int ppid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The argument is compared with the pid column and is_choose = 1 is fixed in the clause,
        // so this counts selected rows with that pid; for the same argument it never exceeds
        // getTotalCount.
        Cursor cursor = db.query(TABLE_PETTYPE, null, "pid = ? AND is_choose = 1"
                , new String[]{String.valueOf(ppid)}, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    /**
     * @param ppid id
     * @return 查询某一个父类所有的数据 并不只是查询选中的
     */
    public int getTotalCount(int ppid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Counts all rows with that pid whatever their selection, reading only the cursor's row
        // count.
        Cursor cursor = db.query(TABLE_PETTYPE, null, "pid = ?"
                , new String[]{String.valueOf(ppid)}, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    /**
     * @param list 商品分类批量添加
     */
    public void insertGoodsTypes(List<GoodsType> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < list.size(); i++) {
            // The call resolves to the GoodsType overload of typesToContentValues by the
            // argument's static type.
            db.insert(TABLE_GOODSTYPE, null, typesToContentValues(list.get(i)));
        }
        db.close();
    }

    private ContentValues typesToContentValues(GoodsType goodsType) {
        ContentValues cv = new ContentValues();

        // goodsType.img is stored in the image column and pettypeId as text; goods rows have no
        // selection column.
        cv.put("type_id", goodsType.id);
        cv.put("name", goodsType.name);
        cv.put("pid", goodsType.pid);
        cv.put("image", goodsType.img);
        cv.put("pet_type_id",goodsType.pettypeId);
        return cv;
    }

    /**
     * 获取商品分类数据
     */
    public List<GoodsType> queryGoodsTypes() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<GoodsType> list = new ArrayList<>();
        Cursor cursor = null;
        cursor = db.query(TABLE_GOODSTYPE, null, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("type_id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int pid = cursor.getInt(cursor.getColumnIndex("pid"));
            String image = cursor.getString(cursor.getColumnIndex("image"));
            String pet_type_id = cursor.getString(cursor.getColumnIndex("pet_type_id"));
            GoodsType goodsType = new GoodsType();
            goodsType.id = id;
            goodsType.name = name;
            goodsType.pid = pid;
            goodsType.img = image;
            goodsType.pettypeId = pet_type_id;
            list.add(goodsType);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 获取商品类型数据
     */
    public List<GoodsType> queryGoodsTypes(int pid,int pettypeId,String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<GoodsType> list = new ArrayList<>();
        Cursor cursor = null;
        // A pettypeId of -1 binds as "%%", which matches any non-null pet_type_id, so it means no
        // pet-type filter; rows with a null pet_type_id never match. Any other value matches as a
        // substring: 5 binds as "%5%" and also matches text such as "15" or "5,7". The name filter
        // works the same way, and pid must match exactly.
        cursor = db.query(TABLE_GOODSTYPE, null, "pid = ? AND pet_type_id like ? AND name like ? "
                , new String[]{String.valueOf(pid),"%"+(pettypeId == -1?"":pettypeId)+"%", "%" + name + "%"}, null, null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("type_id"));
            String name_new = cursor.getString(cursor.getColumnIndex("name"));
            int pid_new = cursor.getInt(cursor.getColumnIndex("pid"));
            String image = cursor.getString(cursor.getColumnIndex("image"));
            String pet_type_id = cursor.getString(cursor.getColumnIndex("pet_type_id"));
            GoodsType goodsType = new GoodsType();
            goodsType.id = id;
            goodsType.name = name_new;
            goodsType.pid = pid_new;
            goodsType.img = image;
            goodsType.pettypeId = pet_type_id;
            list.add(goodsType);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 插入历史搜索记录
     *
     * @param content 搜索内容
     * @param type    搜索类型
     */
    public void insertHistory(String content, int type) {
        // The lookup and the insert each open and close the database separately; an existing name
        // and type pair only gets its ct refreshed, so writes through this method leave at most
        // one row per pair.
        if (getCount(content, type) > 0) {
            updateHitsory(content, type);
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("name", content);
        cv.put("type", type);
        // ct has text affinity from its varchar declaration, so the millisecond number is kept as
        // text; the descending order in queryHistoryList follows time while all values have the
        // same number of digits.
        cv.put("ct", System.currentTimeMillis());

        db.insert(TABLE_HISTORY, null, cv);
        db.close();
    }

    /**
     * @param content   搜索类容
     * @param type      搜索类型
     * @return 匹配的记录数
     */
    private int getCount(String content, int type) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Exact equality on name, unlike the LIKE filters used for categories, so the check is
        // sensitive to case and whitespace.
        Cursor cursor = db.query(TABLE_HISTORY, null, "name = ? AND type = ?"
                , new String[]{content, String.valueOf(type)}, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    /**
     * 更新历史搜索记录
     *
     * @param content 搜索内容
     * @param type    搜索类型
     */
    public void updateHitsory(String content, int type) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("ct", System.currentTimeMillis());

        // Only ct changes; rows are matched on the same exact name and type pair as getCount.
        db.update(TABLE_HISTORY, cv, "name = ? AND type = ?", new String[]{content, String.valueOf(type)});
        db.close();
    }

    /**
     * 清除历史搜索记录
     *
     * @param type 搜索类型
     */
    public void clearHistory(int type) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes only entries of that type; other types keep their history.
        db.delete(TABLE_HISTORY, "type = ?", new String[]{String.valueOf(type)});
        db.close();
    }

    /**
     * 获取历史搜索记录
     *
     * @return 按时间倒序的搜索内容
     */
    public List<String> queryHistoryList(int type) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<String> list = new ArrayList<>();
        Cursor cursor = null;
        // ct DESC puts the most recently inserted or refreshed search first; no limit is applied.
        cursor = db.query(TABLE_HISTORY, null, "type = ?", new String[]{String.valueOf(type)}, null, null, "ct DESC", null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            list.add(name);
        }
        cursor.close();
        db.close();
        return list;
    }
}
