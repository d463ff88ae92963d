package unnamed;

import com.iflytek.record.DataFlow2File;
import com.iflytek.record.DefauleNaming;
import com.iflytek.record.Mp3DataFlow;

import java.io.IOException;

/**
 * One voice recording: the microphone data is encoded to MP3 and written to a new cache file.
 */
final class Recorder {
    /**
     * Writes the encoded data to a file with a new random name; its naming gives the file's name
     * and path.
     */
    DataFlow2File config;

    /**
     * Records from the microphone and encodes to MP3; started with config as its listener.
     */
    Mp3DataFlow engine;

    Recorder() throws IOException {
        config = new DataFlow2File(new DefauleNaming());
        engine = new Mp3DataFlow();
    }

    /**
     * Stops recording; the file is complete once this returns.
     *
     * @return the recorded file's absolute path
     */
    String stop() {
        engine.stop();
        return config.getNaming().getAbsFilePath();
    }
}
