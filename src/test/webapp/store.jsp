<%@ taglib prefix="random" uri="urn:com.cj.random" %>
[<random:color id="c"/>]${c} <%= c %>
