/*
 * Stand-in for Sceneform core (com.google.ar.sceneform.rendering.Texture). No Maven registry
 * serves Sceneform. A texture keeps its source resource and its sampler settings; it is not
 * uploaded to a GPU.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public class Texture {

    private final int resourceId;
    private final Sampler sampler;

    private Texture(int resourceId, Sampler sampler) {
        this.resourceId = resourceId;
        this.sampler = sampler;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Context context;
        private int resourceId;
        private Sampler sampler = Sampler.builder().build();

        private Builder() {
        }

        public Builder setSource(Context context, int resourceId) {
            this.context = context;
            this.resourceId = resourceId;
            return this;
        }

        public Builder setSampler(Sampler sampler) {
            this.sampler = sampler;
            return this;
        }

        /**
         * build completes at once and never reads resourceId, so any id, even one naming no
         * drawable, gives a Texture whenever a Context was set; Sceneform's own builder loads the
         * image from the resource.
         */
        public CompletableFuture<Texture> build() {
            CompletableFuture<Texture> result = new CompletableFuture<>();
            if (context == null) {
                result.completeExceptionally(new IllegalStateException("Texture must have a source."));
            } else {
                result.complete(new Texture(resourceId, sampler));
            }
            return result;
        }
    }

    public static class Sampler {

        public enum MinFilter { NEAREST, LINEAR }

        public enum MagFilter { NEAREST, LINEAR }

        public enum WrapMode { CLAMP_TO_EDGE, REPEAT, MIRRORED_REPEAT }

        private final MinFilter minFilter;
        private final MagFilter magFilter;
        private final WrapMode wrapMode;

        private Sampler(Builder builder) {
            minFilter = builder.minFilter;
            magFilter = builder.magFilter;
            wrapMode = builder.wrapMode;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {

            private MinFilter minFilter = MinFilter.LINEAR;
            private MagFilter magFilter = MagFilter.LINEAR;
            private WrapMode wrapMode = WrapMode.CLAMP_TO_EDGE;

            private Builder() {
            }

            public Builder setMinFilter(MinFilter minFilter) {
                this.minFilter = minFilter;
                return this;
            }

            public Builder setMagFilter(MagFilter magFilter) {
                this.magFilter = magFilter;
                return this;
            }

            public Builder setWrapMode(WrapMode wrapMode) {
                this.wrapMode = wrapMode;
                return this;
            }

            public Sampler build() {
                return new Sampler(this);
            }
        }
    }
}
