/*
 * Empty implementation of Config that adds no members of its own.
 */
package slm.pellemex.manager;

import contract.Config;

public final class PellemexConfig implements Config {

}
