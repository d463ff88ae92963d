package unnamed;

/**
 * Stands for one follow or unfollow from the friend list; its reply handler keeps it while the
 * request runs.
 */
final class FollowHelper {

    FollowHelper() {
    }
}
