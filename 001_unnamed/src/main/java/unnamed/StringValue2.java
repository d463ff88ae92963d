package unnamed;

/**
 * Mutable holder for one string. The no-argument form leaves text null.
 */
public final class StringValue2 {
	public String text;

	public StringValue2() {
	}

	public StringValue2(
			String text) {
		this.text = text;
	}
}
