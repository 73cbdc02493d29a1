/*
 * Keeps the device identifiers that scanning should skip until they are removed or clear is
 * called. A HashSet holds them, so adding an identifier twice or removing an absent one leaves the
 * set as it was. Every change is logged under one tag.
 */
package de.dalvezo.adevital.views.pairing;

import de.dalvezo.adevital.log.AdeLogger;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

class ScanningBlacklist {
	private static final String TAG = "ScanningBlacklist";
	private final Set<String> temporaryBlacklistedDevices = new HashSet<>();
	private final AdeLogger logger;

	@Inject
	ScanningBlacklist(AdeLogger logger) {
		this.logger = logger;
	}

	public boolean isIgnored(String device) {
		return temporaryBlacklistedDevices.contains(device);
	}

	public void addToIgnore(String device) {
		logger.log(TAG, "Added to ignore: " + device);
		temporaryBlacklistedDevices.add(device);
	}

	public void removeFromIgnore(String device) {
		temporaryBlacklistedDevices.remove(device);
		logger.log(TAG, "Removed from ignore: " + device);
	}

	public void clear() {
		temporaryBlacklistedDevices.clear();
		logger.log(TAG, "Cleared blacklist");
	}
}
