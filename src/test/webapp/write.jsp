<%@ taglib prefix="random" uri="urn:com.cj.random" %>
<random:color/> <random:color>body</random:color> <random:color/> <random:color/> <random:color/>
