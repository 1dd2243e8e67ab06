package app.core.dim;

/**
 * Encrypts the common request parameters before they are Base64-encoded into a query.
 */
public interface DimStore {

    byte[] encrypt(byte[] data, int mode);
}
