package unnamed;

public interface FetchCallback2 {
    void onFailure();

    void onSuccess(String result);
}
