/*
 * Generic data-access wrapper over the xUtils DbUtils for one entity class. The constructor opens
 * the xmmusic.db file through the application instance and creates the entity's table if it is
 * absent, so each instance is usable right after construction. Write methods return false and
 * print the stack trace when DbUtils throws DbException, and read methods fall back to 0 or null
 * instead of throwing. Subclasses reach the connection through the protected dbUtils field.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseDbEntity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 对象数据库连接
 */
public class DbEntityDao<T extends BaseDbEntity> {

    /**
     * 数据库连接对象
     */
    protected DbUtils dbUtils;
    /**
     * Entity type whose table this DAO creates, counts, clears and lists; it is fixed at
     * construction.
     */
    private Class<T> entityClass;

    /**
     * 构造方法
     */
    public DbEntityDao(Class<T> entityClass) {
        this.entityClass = entityClass;
        initDb();
    }

    /**
     * 初始化数据库
     */
    protected final void initDb() {
        // PresetSongDao calls this again after a failed query, and each call replaces dbUtils with
        // a new DbUtils for the same file.
        dbUtils = DbUtils.create(KtvApplication.getInstance(), "xmmusic.db");
        try {
            dbUtils.createTableIfNotExist(entityClass);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存对象
     */
    public final boolean save(T entity) {
        // The flag starts true and flips only in the catch, so the result tells whether DbUtils
        // threw, not whether a row changed. The other write methods follow the same pattern.
        boolean flag = true;
        try {
            dbUtils.save(entity);
        } catch (DbException e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 保存所有对象
     */
    public final boolean saveAll(List<T> entitys) {
        boolean flag = true;
        try {
            dbUtils.saveAll(entitys);
        } catch (DbException e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 保存或者更新对象
     */
    public final boolean saveOrUpdate(T entity) {
        boolean flag = true;
        try {
            dbUtils.saveOrUpdate(entity);
        } catch (DbException e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除
     */
    public final boolean delete(T entity) {
        boolean flag = true;
        try {
            dbUtils.delete(entity);
        } catch (DbException e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有
     */
    public final boolean deleteAll() {
        boolean flag = true;
        try {
            dbUtils.deleteAll(entityClass);
        } catch (DbException e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 返回数据库对象
     */
    public final DbUtils getDbUtils() {
        return dbUtils;
    }

    /**
     * 返回总数
     */
    public final int count() {
        // A failed count also yields 0, so callers cannot tell an error from an empty table; the
        // long result is narrowed to int.
        int count = 0;
        try {
            count = (int) dbUtils.count(entityClass);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 返回所有
     */
    public final List<T> findAll() {
        // Returns null when DbUtils throws, so callers must handle null as well as an empty list.
        List<T> result = null;
        try {
            result = dbUtils.findAll(entityClass);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 销毁
     */
    public void close() {
        // Leaves dbUtils null. PresetSongDao.close also drops its singleton, so the next
        // getInstance builds a fresh DAO with a new connection.
        if (dbUtils != null) {
            dbUtils.close();
        }
        dbUtils = null;
    }
}
