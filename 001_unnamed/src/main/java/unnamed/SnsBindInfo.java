package unnamed;

/**
 * One snsBind call: the account source, the app user, the third-party uid and nickname, and the
 * operation (for example "YES" to bind or "CHECK" to query).
 */
public class SnsBindInfo {
	public String source;
	public String uid;
	public String snsUid;
	public String op;
	public String nickName;

	public SnsBindInfo(String source, String uid, String snsUid, String op, String nickName) {
		this.source = source;
		this.uid = uid;
		this.snsUid = snsUid;
		this.op = op;
		this.nickName = nickName;
	}
}
