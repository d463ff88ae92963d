/*
 * Event that carries one string in its public text field.
 */
package unnamed;

public final class AvatarCropPathEvent {
	public String text;

	public AvatarCropPathEvent() {
	}

	public AvatarCropPathEvent(
			String text) {
		this.text = text;
	}
}
