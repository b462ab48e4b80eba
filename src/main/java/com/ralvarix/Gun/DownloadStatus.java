package com.ralvarix.Gun;

//This runs through whatever status the current download is at
enum DownloadStatus {
    NotConnected,
    Connecting,
    Connected,
    Downloading,
    Complete,
    Error,
    Canceled,
    SettingsChanged
}
