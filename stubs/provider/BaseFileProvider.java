// Stand-in for the minified name `provider.BaseFileProvider` of the shrunk build: androidx.core's
// FileProvider, adding nothing.
package provider;

import androidx.core.content.FileProvider;

public class BaseFileProvider extends FileProvider {
}
