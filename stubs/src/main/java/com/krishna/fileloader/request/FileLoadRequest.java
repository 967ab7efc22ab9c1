// Part of a small working replacement for the file loader library com.krishna.fileloader (only
// the members the app calls): one load, handed to both listener callbacks of that load.
package com.krishna.fileloader.request;

public class FileLoadRequest {
}
