/*
 * Stand-in for Sceneform core (com.google.ar.sceneform.rendering.ModelRenderable). No Maven
 * registry serves Sceneform. The renderable keeps the Uri of its model; the model is not loaded
 * or drawn, since no renderer is rebuilt here.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {

    private final Uri source;

    private ModelRenderable(Uri source) {
        this.source = source;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Uri source;

        private Builder() {
        }

        public Builder setSource(Context context, Uri source) {
            this.source = source;
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> result = new CompletableFuture<>();
            if (source == null) {
                result.completeExceptionally(
                        new IllegalStateException("ModelRenderable must have a source."));
            } else {
                result.complete(new ModelRenderable(source));
            }
            return result;
        }
    }
}
