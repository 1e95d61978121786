// Stand-in for the host framework: the rules of a document or element, by event code.
package so.kernel.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Rules {

	private final Map<Integer, List<Rule>> byEvent = new LinkedHashMap<>();

	void add(Rule rule, int event) {
		byEvent.computeIfAbsent(event, k -> new ArrayList<>()).add(rule);
	}

	void apply(KernelEvent e) {
		for (Rule rule : new ArrayList<>(byEvent.getOrDefault(e.getId(), List.of())))
			rule.apply(e);
	}
}
