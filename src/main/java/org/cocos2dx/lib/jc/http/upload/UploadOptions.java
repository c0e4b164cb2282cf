/*
 * Carries the parser that turns an answer's body into the object passed to onSuccess; the builder
 * starts with a StringResponseParser, and setResponseParser returns the builder for chaining.
 */
package org.cocos2dx.lib.jc.http.upload;

import org.cocos2dx.lib.jc.http.upload.parser.StringResponseParser;

/**
 * Options of one upload: how the server's answer is read.
 */
public class UploadOptions {

    final StringResponseParser responseParser;

    public UploadOptions(Builder builder) {
        responseParser = builder.responseParser;
    }

    public static class Builder {

        private StringResponseParser responseParser = new StringResponseParser();

        public Builder setResponseParser(StringResponseParser responseParser) {
            this.responseParser = responseParser;
            return this;
        }
    }
}
