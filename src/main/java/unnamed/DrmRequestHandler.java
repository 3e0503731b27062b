package unnamed;

import java.util.UUID;

/** Executes DRM requests. */
@ApiMarker
public interface DrmRequestHandler {

  /**
   * Executes a key request.
   *
   * @param request The request to be executed.
   * @return The response data.
   * @throws DrmRequestException If an error occurred executing the request.
   */
  byte[] getKeyRequest(UUID uuid, Drm.KeyRequest request) throws DrmRequestException;

  /**
   * Executes a provision request.
   *
   * @param request The request to be executed.
   * @return The response data.
   * @throws DrmRequestException If an error occurred executing the request.
   */
  byte[] getProvisionRequest(UUID uuid, Drm.ProvisionRequest request) throws DrmRequestException;

}
