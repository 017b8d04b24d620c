package research.ch.cern.unicos.parametershandling;

/**
 * Stand-in for the host framework's SiemensPLC declaration of an application file (element SiemensPLC under PLCDeclarations).
 */
public class SiemensPLC {
}
