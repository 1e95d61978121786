package un.asyaim.rules;

import un.asyaim.sad.D_sadDoc;

/**
 * Data of a fraud rule: a declaration with its Fraud flag.
 */
public class D_Rule extends D_sadDoc {
}
