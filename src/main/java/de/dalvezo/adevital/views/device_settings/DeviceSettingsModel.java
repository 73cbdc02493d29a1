package de.dalvezo.adevital.views.device_settings;

/**
 * One row of the device settings list: a label on the left and its value on the right.
 */
public class DeviceSettingsModel {
	private String left;
	private String right;

	public String getLeft() {
		return left;
	}

	public void setLeft(String left) {
		this.left = left;
	}

	public String getRight() {
		return right;
	}

	public void setRight(String right) {
		this.right = right;
	}
}
