package unnamed;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import java.util.UUID;

/** Executes DRM requests. */

public interface DrmRequestHandler {

  /**
   * Executes a key request.
   *
   * @param request The request to be executed.
   * @return The response data.
   * @throws DrmRequestException If an error occurred executing the request.
   */
  byte[] getKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException;

  /**
   * Executes a provision request.
   *
   * @param request The request to be executed.
   * @return The response data.
   * @throws DrmRequestException If an error occurred executing the request.
   */
  byte[] getProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException;

}
