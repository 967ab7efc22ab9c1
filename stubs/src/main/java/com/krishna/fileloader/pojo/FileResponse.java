// Part of a small working replacement for the file loader library com.krishna.fileloader (only
// the members the app calls): what a load gives, the file itself as its body.
package com.krishna.fileloader.pojo;

public class FileResponse<T> {
    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
