package transcode;

import engine.ResourceHolder;
import load.LoadOptions;

/** Turns a loaded resource into another form. */
public interface Transcoder {
    ResourceHolder transcode(ResourceHolder resource, LoadOptions options);
}
