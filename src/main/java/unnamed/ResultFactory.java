package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Creates a {@link FetchResult} from the given {@link FetchRequest}. */
@rfb(21)
public interface ResultFactory {

  /**
   * Must return a non-null result or throw FetchException. appContext may be null.
   */
  @NonNull
  FetchResult create(
      @NonNull FetchRequest request,
      @Nullable Context appContext)
      throws FetchResult.FetchException;
}
