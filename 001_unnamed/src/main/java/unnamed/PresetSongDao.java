/*
 * Stores the user's preset songs, at most 50, as XMPresetSong rows that each hold a song's JSON.
 * One lazily created instance is shared through getInstance until close clears it. Changes to
 * order are saved by reading every row, editing the list in memory, dropping the table and saving
 * the whole list again, so the stored order follows the edited list. getSongIds parses each row's
 * JSON to collect song ids.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.room.XMPresetSong;
import com.torbevo.kalaok.entitys.SingerTextInfo;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 预设歌曲数据库操作
 */
public final class PresetSongDao extends DbEntityDao<XMPresetSong> {

    private static PresetSongDao instance = null;

    /**
     * Created on the first call and reused after that; once close has run, the next call builds a
     * new instance with a new connection.
     */
    public static PresetSongDao getInstance() {
        if (instance == null) {
            instance = new PresetSongDao();
        }
        return instance;
    }

    private PresetSongDao() {
        super(XMPresetSong.class);
    }

    /**
     * 保存
     */
    public final boolean add(SingerTextInfo singerTextInfo) {
        // The cap counts existing rows. With 49 saved, the song is added as the 50th; with 50
        // saved, a toast is shown and false is returned. A failed count reads as 0, which lets the
        // save go ahead.
        if (count() < 50) {
            return super.save(new XMPresetSong(singerTextInfo));
        } else {
            FaceUtils.showToast("最多只能添加50首预设歌曲");
            return false;
        }
    }

    /**
     * 移除
     */
    public final boolean remove(int index) {
        // The empty list is replaced only if findAll succeeds. After a query failure it stays
        // empty, so the index check fails and false is returned.
        List<XMPresetSong> xmPreSongs = new ArrayList<XMPresetSong>();
        try {
            xmPreSongs = dbUtils.findAll(XMPresetSong.class);
        } catch (DbException e) {
            // Rebuilds the connection so later calls get a fresh DbUtils after a failed query.
            initDb();
            e.printStackTrace();
        }
        if (xmPreSongs == null) {
            return false;
        }
        if (!isValidIndex(index, xmPreSongs)) {
            return false;
        }
        xmPreSongs.remove(index);
        boolean flag = false;
        try {
            // Example: removing index 1 from [A, B, C] saves [A, C] after the table is dropped. A
            // DbException here triggers initDb and returns false.
            dbUtils.dropTable(XMPresetSong.class);
            dbUtils.saveAll(xmPreSongs);
            flag = true;
        } catch (DbException e) {
            initDb();
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 移到最前
     */
    public final boolean moveToFirst(int index) {
        List<XMPresetSong> xmPreSongs = null;
        try {
            xmPreSongs = dbUtils.findAll(XMPresetSong.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (xmPreSongs == null || xmPreSongs.size() == 0) {
            return false;
        }
        if (!isValidIndex(index, xmPreSongs)) {
            return false;
        }
        // Example: moving index 2 of [A, B, C, D] gives [C, A, B, D]. Index 0 still rewrites the
        // table with the order unchanged.
        LinkedList<XMPresetSong> xmPreSongs2 = new LinkedList<XMPresetSong>(xmPreSongs);
        XMPresetSong first = xmPreSongs2.get(index);
        xmPreSongs2.remove(index);
        xmPreSongs2.addFirst(first);
        boolean flag = true;
        try {
            dbUtils.dropTable(XMPresetSong.class);
            dbUtils.saveAll(xmPreSongs2);
        } catch (DbException e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 获取歌曲id列表
     */
    public final List<String> getSongIds() {
        List<String> sids = new ArrayList<String>();
        List<XMPresetSong> xmPreSongs = findAll();
        if (xmPreSongs == null) {
            return sids;
        }
        for (XMPresetSong xmPreSong : xmPreSongs) {
            String songInfo = xmPreSong.getSongJsonInfo();
            // Rows for which parseObject returns null are skipped, so the id list can be shorter
            // than the row count.
            SingerTextInfo singerTextInfo = FastJson.parseObject(songInfo, SingerTextInfo.class);
            if (singerTextInfo != null) {
                sids.add(singerTextInfo.sid);
            }
        }
        return sids;
    }

    /**
     * 数字有效性
     */
    private static boolean isValidIndex(int index, List<XMPresetSong> xmPreSongs) {
        // Accepts 0 up to size minus one; for three songs, index 3 or -1 is rejected.
        return index >= 0 && index < xmPreSongs.size();
    }

    @Override
    public final void close() {
        // Clearing the static instance keeps getInstance from handing out this DAO with its null
        // connection.
        super.close();
        instance = null;
    }
}
