package app.upload.collect;

import app.location.cache.DataBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * Records taken from the upload store for one upload; size is their estimated byte count. The
 * store counts them until the batch is released.
 */
public class UploadBatch {

    public final List<DataBlock> records = new ArrayList<>();

    public long size;
}
