/*
 * Downloads one pack by name. It takes the pack's faces out of downloadQueue and moves them into
 * downloadingFaces. Each face missing from the pack directory is downloaded, and percent progress
 * is reported after each face. A finished pack (status 4) goes into the face table and faceMap; a
 * cancelled (5) or failed (3) one has its directory deleted. Both marks are then cleared and the
 * final status is sent.
 */
package unnamed;

import com.torbevo.kalaok.entitys.FaceDbEntity;
import com.torbevo.kalaok.entitys.FaceDetailInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the queued faces of one pack. Only a complete pack is stored; a cancelled or failed
 * one leaves no files behind. The manager's listener hears the progress and the end.
 */
final class FaceDownloadRunnable implements Runnable {
    private ExpressionManager manager;
    private String name;

    FaceDownloadRunnable(ExpressionManager manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public final void run() {
        // Removing first means a second run for the same name finds null and returns, so queued
        // runs never fetch a pack twice.
        List<FaceDetailInfo> faces = manager.downloadQueue.remove(name);
        if (faces == null) {
            return;
        }
        manager.downloadingFaces.put(name, faces);
        File dir = ExpressionManager.getPackDir(name);
        List<FaceDbEntity> entities = new ArrayList<FaceDbEntity>();
        int status = 4;
        for (int i = 0; i < faces.size(); i++) {
            // Checked before each face, so the face in progress still finishes before the stop.
            if (manager.canceledFaces.contains(name)) {
                status = 5;
                break;
            }
            FaceDetailInfo face = faces.get(i);
            File file = new File(dir, DateUtils.fileNameOf(face.url));
            // An existing file is reused without a download.
            if (!file.exists() && !FaceCache.downloadFile(face.url, file)) {
                status = 3;
                break;
            }
            face.localPath = file.getPath();
            entities.add(new FaceDbEntity(name, face.code, face));
            // Integer division rounds down: face 1 of 3 gives 100/3 = 33, and face 2 of 8 gives
            // 200/8 = 25.
            notifyProgress((i + 1) * 100 / faces.size(), 1);
        }
        if (status == 4) {
            DatabaseHelper.getInstance().insertFaces(entities);
            for (FaceDetailInfo face : faces) {
                FaceUtils.faceMap.put(face.code, face);
            }
        } else {
            // This removes every file in the pack directory, including files reused from earlier.
            DateUtils.deleteRecursive(dir);
        }
        manager.downloadingFaces.remove(name);
        // Clearing the mark lets the same pack be queued and downloaded again later.
        manager.canceledFaces.remove(name);
        notifyProgress(status == 4 ? 100 : 0, status);
    }

    private void notifyProgress(int progress, int status) {
        // Read once into a local so a listener cleared by another thread can't turn null between
        // the check and the call.
        DownloadListener listener = manager.listener;
        if (listener != null) {
            listener.onProgress(name, progress, status);
        }
    }
}
