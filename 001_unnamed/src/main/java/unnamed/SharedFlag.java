/*
 * Lazily created singleton, guarded by a class lock, that holds a private boolean starting false.
 */
package unnamed;

public class SharedFlag {
    private static SharedFlag instance;
    private boolean flag = false;

    private SharedFlag() {
    }

    public static SharedFlag getInstance() {
        synchronized (SharedFlag.class) {
            if (instance == null) {
                instance = new SharedFlag();
            }
        }
        return instance;
    }
}
