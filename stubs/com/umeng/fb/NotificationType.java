package com.umeng.fb;

/** Stand-in for the Umeng feedback service: how a new reply is shown. */
public enum NotificationType {
	AlertDialog
}
