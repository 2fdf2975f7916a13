// Stand-in for the outside SDK class io.presage.Presage (ad services are not rebuilt; it only lets the project's code load and run).
package io.presage;

public class Presage {
}
